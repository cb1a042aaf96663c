#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (classes onto the class path,
# res for aapt), then runs aapt to make R and the resource package that Robolectric loads.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aar"; classes="$target/classes"
mkdir -p "$classes" "$target/generated-sources/r"
res_args=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" 'classes.jar' 'res/*' -d "$dir" 2>/dev/null || true
    fi
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x "META-INF/*" -d "$classes" >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.compat:android.support.coordinatorlayout:android.support.transition:cn.pedant.SweetAlert:com.pnikosis.materialishprogress:com.github.dfqin.grantor \
    -F "$target/resources.ap_"
