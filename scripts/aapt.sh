#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin, links res with aapt (R.java + resource apk) and writes Robolectric's test config.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
unpack() { # aar, classes dir
  local d=$t/aar/x/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$1" -d "$d"
    grep -rl '<id name=' "$d" --include='*.xml' | xargs -r sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' || true
  fi
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$2"
  [ "$2" = "$t/classes" ] || return 0
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  [ ! -s "$d/R.txt" ] || pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
}
for f in "$t"/aar/main/*.aar; do unpack "$f" "$t/classes"; done
for f in "$t"/aar/test/*.aar; do unpack "$f" "$t/test-classes"; done
m=$PWD/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$m" -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=rallabex.shuiyin\n' "$m" "$t/resources.apk" \
  > "$t/test-classes/com/android/tools/test_config.properties"
