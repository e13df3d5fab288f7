#!/usr/bin/env bash
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/res
# the AndroidX and material AARs (their POMs name AAR dependencies as jars, so each is fetched alone)
for a in androidx.activity:activity:1.2.4 androidx.annotation:annotation-experimental:1.1.0-rc01 \
  androidx.appcompat:appcompat:1.3.1 androidx.appcompat:appcompat-resources:1.3.1 \
  androidx.arch.core:core-runtime:2.2.0 androidx.cardview:cardview:1.0.0 \
  androidx.constraintlayout:constraintlayout:2.0.1 androidx.coordinatorlayout:coordinatorlayout:1.1.0 \
  androidx.core:core:1.5.0 androidx.cursoradapter:cursoradapter:1.0.0 androidx.customview:customview:1.0.0 \
  androidx.documentfile:documentfile:1.0.0 androidx.drawerlayout:drawerlayout:1.0.0 \
  androidx.dynamicanimation:dynamicanimation:1.0.0 androidx.fragment:fragment:1.3.6 \
  androidx.interpolator:interpolator:1.0.0 androidx.legacy:legacy-support-core-utils:1.0.0 \
  androidx.lifecycle:lifecycle-livedata:2.0.0 androidx.lifecycle:lifecycle-livedata-core:2.3.1 \
  androidx.lifecycle:lifecycle-runtime:2.3.1 androidx.lifecycle:lifecycle-viewmodel:2.3.1 \
  androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1 androidx.loader:loader:1.0.0 \
  androidx.localbroadcastmanager:localbroadcastmanager:1.0.0 androidx.print:print:1.0.0 \
  androidx.recyclerview:recyclerview:1.2.1 androidx.room:room-runtime:2.6.1 androidx.savedstate:savedstate:1.1.0 \
  androidx.sqlite:sqlite:2.4.0 androidx.sqlite:sqlite-framework:2.4.0 androidx.tracing:tracing:1.0.0 \
  androidx.transition:transition:1.2.0 androidx.vectordrawable:vectordrawable:1.1.0 \
  androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.versionedparcelable:versionedparcelable:1.1.1 \
  androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0 \
  com.google.android.material:material:1.4.0 androidx.test:monitor:1.8.0; do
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
