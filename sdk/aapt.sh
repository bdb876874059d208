#!/bin/bash
# Makes R.java (non-constant ids, as for an Android library) for the SDK and each AAR package, and the resource apk
# Robolectric loads in the SDK's tests; links the sources as target/src/com/developer. Run by Maven from sdk/.
set -e
mkdir -p target/src/com; ln -sfn ../../../../src/main/java/com/developer target/src/com/developer
gen=target/generated-sources/r; rm -rf $gen; mkdir -p $gen target/test-classes/com/android/tools
args=(); pkgs=()
for d in ../android-libs/target/aars/*; do
  [ -d $d/res ] && args+=(-S $d/res)
  [ -f $d/AndroidManifest.xml ] && pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --non-constant-id -J $gen -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --auto-add-overlay \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath target/resources.ap_)
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.developer.shootrtvsdk
P
