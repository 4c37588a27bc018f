#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, links the
# app's resources with theirs through Debian's aapt, and writes R and the resources apk.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # unpack an AAR once: its classes go to $2, its res folder is patched for aapt 1
  local aar=$1 out=$2 d=$T/aar/$(basename "$1" .aar)
  [ -f "$d/.done" ] && return
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    mkdir -p "$d/classes"; unzip -q -o "$d/classes.jar" -d "$d/classes"
    python3 build/jetify.py "$d/classes"
    cp -r "$d/classes/." "$out/"
  fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do [ -e "$a" ] && unpack "$a" "$T/test-classes"; done

APK=$T/resources.apk
if [ -f "$APK" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$T/aars/main" -newer "$APK" 2>/dev/null | head -1)" ]; then
  exit 0
fi
res=(-S src/main/res); pkgs=()
for a in "$T"/aars/main/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$FW" -M src/main/AndroidManifest.xml \
  -A src/main/assets "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$APK"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$APK
android_custom_package=com.template.muiq.ppt
PROPS
