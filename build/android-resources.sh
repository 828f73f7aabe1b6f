#!/usr/bin/env bash
# The Android part of the Maven build (no Gradle here): unpacks the AARs that maven-dependency-plugin
# copied, makes R and the resource table with aapt, and puts the AARs' classes on the class paths.
# Usage: android-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
B="$1"
FRAMEWORK_RES="$2"
R="$B/generated-sources/r"
ASM=$(ls "$B"/build-tools/*.jar | tr '\n' ':')
mkdir -p "$B/classes" "$B/test-classes" "$R"

# aapt v1 rejects some aapt2-only forms in the AARs' values: rewrite the unpacked copies
fix_res() {
  local d="$1"
  [ -d "$d/res" ] || return 0
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g'
  # ids used before they are defined: declare every id that the AAR's R.txt lists
  if [ -f "$d/R.txt" ] && grep -q 'com.google.android.material' "$d/AndroidManifest.xml"; then
    mkdir -p "$d/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      awk '$1 == "int" && $2 == "id" { printf "  <item type=\"id\" name=\"%s\"/>\n", $3 }' "$d/R.txt"
      echo '</resources>'; } > "$d/res/values/zz_r_txt_ids.xml"
  fi
}

# unpack <folder of .aar> <unpack folder> <classes folder>
unpack() {
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local d="$2/$(basename "$f" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"
      mkdir -p "$d"
      unzip -qo "$f" -d "$d"
      fix_res "$d"
      # SmartRefreshLayout's AARs still name the support library: jetify their classes
      if [[ $(basename "$d") == refresh-* ]]; then
        java -cp "$ASM" "$(dirname "$0")/Jetify.java" "$d/classes.jar" "$d/classes-jetified.jar"
        mv "$d/classes-jetified.jar" "$d/classes.jar"
      fi
      touch "$d/.unpacked"
    fi
    if [ ! -f "$d/.classes" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -e "$j" ]; then
          unzip -qo "$j" -d "$3" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
        fi
      done
      touch "$d/.classes"
    fi
  done
}

unpack "$B/aars/main" "$B/aar/main" "$B/classes"
unpack "$B/aars/test" "$B/aar/test" "$B/test-classes"

# one aapt run: the app's res first so it wins, then each AAR's; R for every package that reads one
res_args=(-S src/main/res)
packages="com.lanvotia.framework:com.hz.stat"
for d in "$B"/aar/main/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages="$packages:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${res_args[@]}" -A src/main/assets \
  --extra-packages "$packages" -J "$R" -F "$B/resources.ap_"
