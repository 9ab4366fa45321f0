#!/usr/bin/env bash
# Run by the build (pom.xml) in target/: unpacks the AARs that Maven copied to aars/, puts their
# classes on the class path, and has aapt make R (for the app and each library) and resources.ap_.
set -euo pipefail
base=$1
mkdir -p aar/main aar/test classes test-aar-classes generated-sources/r
unpack() { # unpack main|test <classes folder>
  for a in "aars/$1"/*.aar; do
    n=aar/$1/$(basename "$a" .aar)
    rm -rf "$n" && unzip -qo "$a" -d "$n"
    for j in "$n"/classes.jar "$n"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*'; fi
    done
  done
}
unpack main classes
unpack test test-aar-classes
res=() packages=()
for n in aar/main/*; do
  [ -d "$n/res" ] && res+=(-S "$n/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_ --extra-packages "$extra"
