#!/bin/bash
# Makes R.java for the app (com.drabelio.android), the SDK (com.developer.shootrtvsdk) and each AAR package,
# and the resource apk that Robolectric loads. Run by Maven from app/ with the build directory as $1.
set -e
out=${1:-target}; gen=$out/generated-sources/r; rm -rf $gen; mkdir -p $gen $out/test-classes/com/android/tools
args=(-S ../src/main/res -S ../sdk/src/main/res); pkgs=(com.developer.shootrtvsdk)
for d in ../android-libs/target/aars/*/; do
  [ -d $d/res ] && args+=(-S $d/res)
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
assets=(); [ -d ../src/main/assets ] && assets=(-A ../src/main/assets)
# the merged manifest: the version that BuildConfig records goes in, as a Gradle build would put it
b=../src/main/java/com/drabelio/android/BuildConfig.java; manifest=$out/AndroidManifest.xml
sed "/android:versionCode/!s|<manifest |<manifest android:versionCode=\"$(grep -Po 'VERSION_CODE = \K[0-9]+' $b)\" android:versionName=\"$(grep -Po 'VERSION_NAME = \"\K[^\"]+' $b)\" |" \
  ../src/main/AndroidManifest.xml > $manifest
aapt package -f -m -J $gen -M $manifest "${args[@]}" "${assets[@]}" --auto-add-overlay \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
rm -f $gen/com/drabelio/android/Manifest.java   # the checked-in Manifest.java stands for it
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath $out)/resources.ap_
android_merged_manifest=$(realpath $manifest)
android_custom_package=com.drabelio.android
P
