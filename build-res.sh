#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Args: <target dir> <android-all jar>
# 1. unzips every AAR that maven-dependency-plugin copied to <target>/aar and extracts its
#    classes.jar (+ libs/*.jar) into <target>/classes, which javac, kotlinc and surefire all see;
# 2. aapt2 compile + link of the AARs' res/ and src/main/res (+ src/main/assets) -> <target>/resources.ap_
#    (ids pinned by src/main/res/values/public.xml);
# 3. R.java for every AAR package -> <target>/generated-sources/r; aapt2's copy of each
#    hand-written R.java in src/main/java is checked against it (an id of a resource that res/
#    defines must match; one that nothing uses yet has no resource) and deleted;
# 4. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
T=$1; ANDROID_JAR=$2
AAPT2=/usr/bin/aapt2   # Debian package aapt (Arm and x86)
W=$T/res-work; GEN=$T/generated-sources/r
rm -rf "$W" "$GEN"; mkdir -p "$W/flat" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
x() { mkdir -p "$2"; unzip -q -o "$1" "${@:3}" -d "$2"; }
links=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$W/aar/$n
  # only what is used below (react-android alone holds ~450 MB of native headers and libraries)
  x "$aar" "$d" $(unzip -Z1 "$aar" | grep -E '^(AndroidManifest\.xml|classes\.jar|libs/[^/]*\.jar|res/.*[^/])$')
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$T/classes"; fi; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$W/flat/$n.zip"
    links+=(-R "$W/flat/$n.zip")      # later -R overrides earlier; the app's res comes last
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
hand=$(cd src/main/java && find . -name R.java | sed 's|^\./||')   # hand-written R classes
for r in $hand; do d=$(dirname "$r"); pkgs+=("${d//\//.}"); done
pkgs+=(com.zendetor.base network.particle.theme)   # R packages the tree names but lacks
"$AAPT2" compile --dir src/main/res -o "$W/flat/app.zip"
# Debian's aapt2 predates <queries> (API 30): it links against a copy without them
perl -0pe 's{\s*<queries>.*?</queries>}{}s' src/main/AndroidManifest.xml > "$W/AndroidManifest.xml"
"$AAPT2" link -o "$T/resources.ap_" -I "$ANDROID_JAR" --manifest "$W/AndroidManifest.xml" \
  "${links[@]}" -R "$W/flat/app.zip" --auto-add-overlay -A src/main/assets \
  --java "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# keep the hand-written R classes, but fail if an id in them differs from what aapt2 assigned
fields() { sed -n -e 's/.*static final class \([a-z]*\).*/C \1/p' \
  -e 's/.*public static \(final \)\{0,1\}int \([A-Za-z0-9_]*\) *= *\([0-9a-fA-Fx]*\);.*/F \2 \3/p' "$1" |
  while read -r k a b; do if [ "$k" = C ]; then c=$a; elif [ "$c" != styleable ]; then echo "$c.$a $((b))"; fi; done | sort; }
bad=0
while read -r r; do
  [ -n "$r" ] || continue
  [ -f "$GEN/$r" ] || { echo "build-res: no resources for package of src/main/java/$r" >&2; bad=1; continue; }
  m=$(join <(fields "src/main/java/$r") <(fields "$GEN/$r") | awk '$2 != $3')
  if [ -n "$m" ]; then echo "build-res: $r: ids not as assigned by aapt2 (fix res/values/public.xml):" >&2; echo "$m" >&2; bad=1; fi
  rm -f "$GEN/$r"
done <<< "$hand"
[ $bad = 0 ] || exit 1
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$pkg
PROPS
