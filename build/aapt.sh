#!/usr/bin/env bash
# Makes R.java for the app and for every AAR package, and the resource apk, with Debian's aapt;
# puts the AARs' classes where javac and surefire find them; tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
args=() packages=()
for file in $T/aar-files/*.aar; do
  name=$(basename "$file" .aar) aar=$T/aars/$name/
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/aar-classes
  done
  [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] || continue
  cp -r "$aar"res $T/aar-res/$name
  # aapt 1 rejects three things in AAR resources: rewrite a copy of them
  find $T/aar-res/$name -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
  find $T/aar-res/$name -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  args+=(-S $T/aar-res/$name)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  # androidx.cardview.R belongs to the first commit's sources
  [ "$pkg" = androidx.cardview ] || packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M AndroidManifest.xml -S res "${args[@]}" \
  --extra-packages "$extra" -I $FRAMEWORK -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=br.com.selteren.cpmtracking.oncoclinicas
PROPS
