#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied
# every AAR dependency to target/aar/. Puts each AAR's classes on the class path
# (target/classes), runs aapt over app + AAR resources (R.java for the app and every AAR package,
# plus target/app.ap_ for Robolectric) and writes Robolectric's test_config.properties.
set -euo pipefail
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}/
  unzip -qo "$aar" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -n "$(ls -A "$d"res 2>/dev/null)" ]; then
    res+=(-S "$d"res)
    pkgs+=("$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
# aapt writes a Manifest.java for the declared permissions; the tree already holds it
rm -f "$T/generated-sources/r/cn/synenor/rrwallet/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=cn.synenor.rrwallet
PROPS
