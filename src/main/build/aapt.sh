#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar, puts their classes in $1/classes, links their
# resources with src/main/res by aapt into $1/resources.ap_ and compiles their R classes.
set -euo pipefail
t=$1; gen=$t/generated-sources/aapt; res=(); pkgs=()
rm -rf "$gen"; mkdir -p "$gen" "$t/classes"
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$t/classes"; done
  [ -d "$d/res" ] || continue
  # aapt1 takes neither the <id name=".."/> shorthand nor android:lStar (API 31).
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g
    s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
  res+=(-S "$d/res"); pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F "$t/resources.ap_"
rm "$gen/com/example/hello6/R.java"
javac -nowarn -d "$t/classes" $(find "$gen" -name R.java)
