#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths and makes
# every R class and the packaged resources (for Robolectric) in one run of Debian's aapt.
# Usage: android.sh TARGET_DIR GENERATED_SOURCES_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1 generated=$2
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$generated"
res=(-S src/main/res) packages=com.obtavan.evil.lunch.lady
for aar in "$target"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    [ "$scope" = test ] && classes=$target/test-classes || classes=$target/classes
    unzip -q -o "$dir/classes.jar" -d "$classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Two resource files need a textual fix for aapt 10 and the API 29 framework-res.
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
      -e 's/android:lStar/android_lStar/g' {} +
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J "$generated" \
  -F "$target/resources.ap_" --extra-packages "$packages"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.obtavan.evil.lunch.lady
PROPS
