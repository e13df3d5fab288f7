#!/usr/bin/env bash
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/res
for a in activity:1.2.4 annotation:annotation-experimental:1.1.0-rc01 appcompat:1.3.1 \
  appcompat:appcompat-resources:1.3.1 arch.core:core-runtime:2.2.0 cardview:1.0.0 constraintlayout:2.0.1 \
  coordinatorlayout:1.1.0 core:1.5.0 cursoradapter:1.0.0 customview:1.0.0 documentfile:1.0.0 drawerlayout:1.0.0 \
  dynamicanimation:1.0.0 fragment:1.3.6 interpolator:1.0.0 legacy:legacy-support-core-utils:1.0.0 \
  lifecycle:lifecycle-livedata:2.0.0 lifecycle:lifecycle-livedata-core:2.3.1 lifecycle:lifecycle-runtime:2.3.1 \
  lifecycle:lifecycle-viewmodel:2.3.1 lifecycle:lifecycle-viewmodel-savedstate:2.3.1 loader:1.0.0 \
  localbroadcastmanager:1.0.0 print:1.0.0 recyclerview:1.2.1 room:room-runtime:2.6.1 savedstate:1.1.0 \
  sqlite:2.4.0 sqlite:sqlite-framework:2.4.0 tracing:1.0.0 transition:1.2.0 vectordrawable:1.1.0 \
  vectordrawable:vectordrawable-animated:1.1.0 versionedparcelable:1.1.1 viewpager:1.0.0 viewpager2:1.0.0 \
  com.google.android.material:material:1.4.0 test:monitor:1.8.0; do
  [[ $a == *:*:* ]] || a=${a%%:*}:$a
  [[ $a == com.* ]] || a=androidx.$a
  [ -f $t/aar/$(echo $a | cut -d: -f2,3 | tr : -).aar ] ||
    mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy -Dartifact=$a:aar -DoutputDirectory=$t/aar
done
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
  "${flat[@]}" -R $t/res/app.zip -A src/main/assets --extra-packages "$extra" --java $t/generated-sources/r -o $t/res/resources.ap_
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/res/resources.ap_
android_custom_package=com.dravavia.dzb
P
g=$t/generated-sources; rm -rf $g/rlib; mv $g/r $g/rlib; mkdir -p $g/r/com/dravavia; mv $g/rlib/com/dravavia/dzb $g/r/com/dravavia/
(cd $t/libclasses && zip -qr ../libs.jar .)
