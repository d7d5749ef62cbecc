#!/bin/bash
# Compiles app + AAR resources with Debian's aapt: R.java for the app and for every AAR package
# (--extra-packages), and a resource apk that Robolectric loads via com/android/tools/test_config.properties.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
BASE=$(pwd)
AARS=target/aars/main
GEN=target/generated-sources/r
OUT=target/android
TCP=target/test-classes/com/android/tools
command -v aapt >/dev/null || { echo "aapt missing: run scripts/install-apt.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: run scripts/install-apt.sh" >&2; exit 1; }
rm -rf "$GEN" "$OUT" target/aars; mkdir -p "$GEN" "$OUT" "$TCP" target/classes

# unpack each AAR into its own dir; its classes.jar and libs/*.jar go into the class output dir
for scope in main test; do
  dest=target/classes; [ $scope = test ] && dest=target/test-classes
  for f in target/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=target/aars/$scope/$(basename "$f" .aar)
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if unzip -Z1 "$j" | grep -q '^META-INF/'; then unzip -q -o "$j" -d "$dest" -x 'META-INF/*'; else unzip -q -o "$j" -d "$dest"; fi
    done
  done
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
res_args=(-S src/main/res)
pkgs=()
# order = priority for aapt (first -S wins): app, then AARs as listed in scripts/aar-order.txt, then the rest
mapfile -t manifests < <(find "$AARS" -name AndroidManifest.xml | sort)
ordered=()
if [ -f scripts/aar-order.txt ]; then
  while read -r a; do [ -z "$a" ] && continue
    for m in "${manifests[@]}"; do [[ "$m" == *"/$a/"* ]] && ordered+=("$m"); done
  done < scripts/aar-order.txt
fi
for m in "${manifests[@]}"; do [[ " ${ordered[*]:-} " == *" $m "* ]] || ordered+=("$m"); done
for m in "${ordered[@]}"; do
  d=$(dirname "$m")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [[ -n "$p" && "$p" != "$APP_PKG" && " ${pkgs[*]:-} " != *" $p "* ]] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# merged assets: AAR assets (e.g. iconify's font) under the app's own
mkdir -p "$OUT/assets"
for d in target/aars/main/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$OUT/assets"/; done
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets"/
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
set +x
cat > "$TCP/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BASE/$OUT/resources.ap_
android_custom_package=$APP_PKG
P

