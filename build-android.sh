#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied
# every AAR (direct + transitive) into target/aar/main (compile+runtime scope) and target/aar/test.
#  1. unzips each AAR, and its classes.jar (+ libs/*.jar) into target/classes or target/test-classes,
#     where javac, kotlinc and surefire already look;
#  2. runs aapt (v0.2) over src/main/res + every AAR's res (patched where aapt v0.2 differs from aapt2):
#     the app's R.java, a small R for every AAR package, and the binary resource apk
#     target/resources.ap_ (resources.arsc + compiled XML + assets) that Robolectric loads;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
#  4. links the Kotlin files that the pom lists (kotlin.sources) into target/kotlin-src for kotlinc.
# Usage: build-android.sh <path of the org.robolectric:android-all jar> "<kotlin files>"   (Maven passes them)
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
t=$base/target
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
android_jar=$1   # org.robolectric:android-all (API 35): only its android.R constants are read
kotlin_sources=${2:-}
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

res_args=()
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
packages=()
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    # An AAR still built on the old support library (android.support.*; material-dialogs 0.9) is
    # rewritten to AndroidX by Jetifier first, as the Android Gradle plugin would. AndroidX AARs are
    # left alone (androidx.media keeps android.support.v4.media on purpose).
    if [ -d "$t/jetifier" ] && [ "$(unzip -p "$aar" AndroidManifest.xml | grep -c 'package="androidx\.')" = 0 ] \
        && unzip -p "$aar" classes.jar > "$t/jetify-in.jar" 2>/dev/null \
        && [ "$(unzip -p "$t/jetify-in.jar" 2>/dev/null | grep -ac 'android/support/\(v4\|v7\|annotation\|design\)/')" != 0 ]; then
      java -cp "$t/jetifier/*" build-tools/Jetify.java "$aar" "$aar.jetified"
      mv "$aar.jetified" "$aar"
    fi
    rm -f "$t/jetify-in.jar"
    unzip -q -o "$aar" -d "$dir"
    rm "$aar"   # copy-dependencies copies it afresh next build, so a changed version leaves no stale .aar behind
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ "$scope" = main ] || continue   # test-only AARs (androidx.test:monitor ...): classes only
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ]; then
      # AGP/aapt2-style values that aapt v0.2 rejects: <id name=".."/>, format= on android: attrs,
      # <dimen>30%</dimen>
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"/<item type="id" name="\1"/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="android:([^"]*)" format="[^"]*"/<attr name="android:\1"/g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # aapt2 <macro name="m">value</macro> (Material 1.5+): inline every @macro/m and drop the macros
      if grep -rqs '<macro ' "$dir/res"; then
        grep -rhs '<macro ' "$dir/res" \
          | sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1"|\2"|g; s|@macro/\1<|\2<|g#p' > "$dir/macros.sed"
        find "$dir/res" -name '*.xml' -exec sed -i -E -f "$dir/macros.sed" -e '/<macro /d' {} +
      fi
      # aapt v0.2 rejects forward references "@id/x" to ids declared later in the same file
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$dir/res")
    fi
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  done
done

# Debian's framework-res.apk is API 29 and aapt v0.2 cannot parse the API 35 resources.arsc in android-all.
# AARs use newer framework resources (androidx.core: attr android:lStar; Material: @android:color/system_*),
# so build a tiny extra "android" package (aapt -x, package id 0x01) declaring every android.R entry that API 29
# lacks, with its real id (from android-all's android.R$*) and a dummy value; aapt merges it into the
# framework package group. Only the ids end up in our resources; at run time Robolectric has the real SDK 35.
fwx=$t/framework-extra
if [ ! -f "$fwx/framework-extra.apk" ]; then
  mkdir -p "$fwx/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fwx/AndroidManifest.xml"
  aapt dump resources "$framework" 2>/dev/null \
    | sed -n 's/.*spec resource 0x01[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' > "$fwx/have.txt"
  javap -constants -cp "$android_jar" 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' \
    'android.R$style' 'android.R$id' 'android.R$integer' 'android.R$bool' 'android.R$drawable' > "$fwx/android-R.txt"
  awk '
    FNR == NR { have[$1 " " $2] = 1; next }
    /class android\.R\$/ { type = $0; sub(/.*R\$/, "", type); sub(/ .*/, "", type); next }
    $4 == "int" && $6 == "=" {
      name = $5; id = $7; sub(/;/, "", id); hex = sprintf("%08x", id)
      if (type == "style") gsub(/_/, ".", name)
      if ((type " " name) in have) next
      if (type == "attr") def = "<attr name=\"" name "\"/>"
      else if (type == "color") def = "<color name=\"" name "\">#00000000</color>"
      else if (type == "dimen") def = "<dimen name=\"" name "\">0dp</dimen>"
      else if (type == "string") def = "<string name=\"" name "\">x</string>"
      else if (type == "style") def = "<style name=\"" name "\"/>"
      else if (type == "integer") def = "<integer name=\"" name "\">0</integer>"
      else if (type == "bool") def = "<bool name=\"" name "\">false</bool>"
      else def = "<item type=\"" type "\" name=\"" name "\">" (type == "id" ? "" : "#00000000") "</item>"
      printf "  %s<public type=\"%s\" name=\"%s\" id=\"0x%s\"/>\n", def, type, name, hex
    }
    BEGIN { print "<resources>" } END { print "</resources>" }' "$fwx/have.txt" "$fwx/android-R.txt" > "$fwx/res/values/public.xml"
  aapt package -f -x -M "$fwx/AndroidManifest.xml" -S "$fwx/res" -F "$fwx/framework-extra.apk"
fi

gen=$t/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"

# First -S wins; the AAR res dirs are overlays, hence --auto-add-overlay.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I "$framework" -I "$fwx/framework-extra.apk" \
  -S src/main/res "${res_args[@]}" \
  "${assets[@]}" \
  -J "$gen" \
  -F "$t/resources.ap_" \
  2>&1 | { grep -v -e 'beyond type entryCount' -e 'entry count inconsistent' || true; }

# AAR classes use their own R (androidx.appcompat.R$styleable ...), which AARs never ship. Rather than
# aapt --extra-packages (a full copy of the app's R.java per AAR: ~1.4 MB each here, 125 MB with Material),
# make the app R's inner classes non-final and give each AAR package an R whose inner classes extend them:
# getstatic and javac/kotlinc resolve inherited static fields, and the ids are the same ones anyway.
app_r=$gen/${app_package//.//}/R.java
sed -i -E 's/^    public static final class ([a-z]+) \{/    public static class \1 {/' "$app_r"
types=$(sed -n -E 's/^    public static class ([a-z]+) \{.*/\1/p' "$app_r")
# The app's module R classes (com.selvanex.teldedex.R ...) share the app's ids the same way.
packages+=(com.applovin.mediation com.google.ads.mediation.ironsource com.selvanex.teldedex com.selvanex.teldedex.app
  com.selvanex.teldedex.editor com.selvanex.teldedex.module.iap
  com.selvanex.teldedex.picker com.selvanex.teldedex.template unnamed com.bradalio.component.syscamera
  me.zhanghai.android.materialprogressbar)
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$app_package" ] && continue
  mkdir -p "$gen/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for type in $types; do echo "    public static final class $type extends $app_package.R.$type {}"; done
    echo "}"
  } > "$gen/${pkg//.//}/R.java"
done

cfg=$t/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app_package
EOF

kt=$t/kotlin-src
rm -rf "$kt"
mkdir -p "$kt"
for f in $kotlin_sources; do
  mkdir -p "$kt/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$kt/$f"
done
