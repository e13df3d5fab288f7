#!/usr/bin/env bash
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/res
flat=() pkgs=()
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/libclasses
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; flat+=(-R "$d/res.zip"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir src/main/res -o $t/res/app.zip
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${flat[@]}" -R $t/res/app.zip --extra-packages "$extra" --java $t/generated-sources/r -o $t/res/resources.ap_
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/res/resources.ap_
android_custom_package=com.dravavia.dzb
android_merged_assets=$PWD/src/main/assets
P
g=$t/generated-sources; rm -rf $g/rlib; mv $g/r $g/rlib; mkdir -p $g/r/com/dravavia; mv $g/rlib/com/dravavia/dzb $g/r/com/dravavia/
(cd $t/libclasses && zip -qr ../libs.jar .)
