#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support library's AARs onto the class paths,
# makes R and the resource package with aapt, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD/target
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
    { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }

res=() packages=()
for kind in main test; do
    classes=$top/classes; [ $kind = test ] && classes=$top/test-classes
    mkdir -p "$classes"
    for aar in "$top"/aar/$kind/*.aar; do
        dir=$top/aar/$kind/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
        done
        [ $kind = main ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    done
done

mkdir -p "$top/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -A src/main/assets \
    -J "$top/generated-sources/r" -F "$top/resources.ap_"

mkdir -p "$top/test-classes/com/android/tools"
cat > "$top/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$top/resources.ap_
android_custom_package=com.ixlerel.dev637521.app863056
PROPS
