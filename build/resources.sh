#!/usr/bin/env bash
# Makes the unpacked AARs usable by the JVM build: puts their classes on the class path,
# links every resource with aapt (writing R for each package) and tells Robolectric where
# the linked resources are.  $1 = target dir, $2 = framework-res.apk to link against.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/test-aar-classes" "$target/test-classes/com/android/tools"

stamp=$target/aars/.prepared
if [ ! -f "$stamp" ]; then
  for kind in main test; do
    for a in "$target"/aar-files/$kind/*.aar; do
      n=$(basename "$a" .aar); mkdir -p "$target/aars-$kind/$n"; unzip -qo "$a" -d "$target/aars-$kind/$n"
    done
  done
  mkdir -p "$aars"; cp -r "$target"/aars-main/. "$aars"/
  for d in "$aars"/*/; do
    # AAR classes and bundled jars go where javac and the tests see them.
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes"; done
    # aapt 10 refuses three things that newer AAR resources hold; rewrite the unpacked copies.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#(<attr)[[:space:]]+format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  for d in "$target"/aars-test/*/; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/test-aar-classes"
  done
  touch "$stamp"
fi

# The android.support resources repeat androidx attributes: only their classes are used.
resargs=(-S "$base/src/main/res")
pkgs="com.common.lib_base:com.tormevex.lib_gys:com.tormevex.feature_company"
for d in "$aars"/*/; do
  name=$(basename "$d")
  case $name in support-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done

assets=$base/src/main/assets
mkdir -p "$target/empty-assets"; [ -d "$assets" ] || assets=$target/empty-assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" -A "$assets" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$pkgs"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.beldeno.gys
PROPS
