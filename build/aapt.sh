#!/bin/bash
# Called by exec-maven-plugin in generate-sources:
#   aapt.sh <target dir> <app package> <framework apk for -I> [extra R packages, colon-separated]
# Unzips the AARs (classes onto the class path), fixes their res/ for Debian's aapt (v1), runs aapt
# (R.java files + the resources apk Robolectric reads) and writes Robolectric's test_config.properties.
set -euo pipefail
T=$1; APP_PKG=$2; FW=$3; EXTRA=${4:-}
BASE=$(dirname "$T")
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# support-library AARs (uCrop) copied by the pom into jetify/: rewrite them to AndroidX with the Jetifier
# (build/Jetify.java) into aar/compile/, where the loop below unzips them like the others
for a in "$T"/jetify/*.aar; do
  [ -f "$a" ] && [ ! -f "$T/aar/compile/${a##*/}" ] || continue
  java -cp "$(ls "$T"/jetify/*.jar | paste -sd:)" "$BASE/build/Jetify.java" "$a" "$T/aar/compile/${a##*/}"
done

for a in "$T"/aar/*/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # AAR res/ is written for aapt2; make it acceptable to aapt (v1)
    for f in "$d"/res/values*/*.xml; do [ -f "$f" ] && perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
      s{<dimen name="([^"]+)">([-\d.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g' "$f"; done
    for f in "$d"/res/layout*/*.xml; do [ -f "$f" ] && perl -pi -e 's{"\@id/}{"\@+id/}g' "$f"; done
  fi
  case "$a" in "$T/aar/test/"*) out="$T/test-classes";; *) out="$T/classes";; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  done
done

# resources: the app's first (they win), then every AAR's res/; one R class per library package
args=(-S "$BASE/src/main/res")
pkgs=$EXTRA
for d in "$T"/aar/*/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${args[@]}" \
  ${pkgs:+--extra-packages "$pkgs"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# keep the app's R whole, let every other package's R inherit its fields (faster javac)
R="$T/generated-sources/r"; APP_R="$R/${APP_PKG//.//}/R.java"
sed -i 's/public static final class /public static class /' "$APP_R"
for f in $(find "$R" -name R.java ! -path "$APP_R"); do
  { sed -n '/^package /p' "$f"; echo "public final class R {"
    sed -n "s/^    public static class \([A-Za-z_]*\) {/  public static final class \1 extends $APP_PKG.R.\1 {}/p" "$APP_R"; echo "}"; } > "$f.tmp" && mv "$f.tmp" "$f"
done

# where Robolectric finds the manifest and the resources apk (read from the test class path)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
