/*
 * Plain constants without fields or methods; their ordinals run 0 to 2 in declared order.
 */
package com.belrorix.friend.model;

/**
 * The three notifications that the alarms post.
 */
public enum NotificationType {
    TWIST, DAYLY, GIFT
}
