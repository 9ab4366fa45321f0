/*
 * Connects MyAppLovin to its banner layout. bind looks up four required views by id in the source,
 * casts them into the target's fields and makes the button call adButtonOnClick through a
 * debouncing click listener. It returns an unbinder that clears those fields and detaches the
 * click listener. The description strings name the field in the error raised when a view is
 * missing or has the wrong type.
 */
package com.belrorix.friend.manager.offerwalls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fesko.dasmark.R;

public class MyAppLovin$$ViewBinder<T extends MyAppLovin> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner_icon, "field 'mAdIcon'");
    target.mAdIcon = finder.castView(view, R.id.banner_icon, "field 'mAdIcon'");
    view = finder.findRequiredView(source, R.id.banner_title, "field 'mAdTitle'");
    target.mAdTitle = finder.castView(view, R.id.banner_title, "field 'mAdTitle'");
    view = finder.findRequiredView(source, R.id.banner_description, "field 'mAdDescription'");
    target.mAdDescription = finder.castView(view, R.id.banner_description, "field 'mAdDescription'");
    view = finder.findRequiredView(source, R.id.banner_button, "field 'mAdButton' and method 'adButtonOnClick'");
    target.mAdButton = finder.castView(view, R.id.banner_button, "field 'mAdButton'");
    // view still refers to the button here, and it is kept so that unbind can remove the button's
    // listener.
    unbinder.clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.adButtonOnClick();
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MyAppLovin> implements Unbinder {
    private T target;

    View clickedView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a second unbind throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mAdIcon = null;
      target.mAdTitle = null;
      target.mAdDescription = null;
      clickedView.setOnClickListener(null);
      target.mAdButton = null;
    }
  }
}
