#!/usr/bin/env bash
# Android packaging without the Android Gradle plugin: unpacks the AARs that Maven copied to
# target/aars onto the class path, builds the resources with Debian's aapt v1 into
# target/resources.ap_, writes the R classes, and tells Robolectric where it all is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/symbols"
mkdir -p "$T/aar" "$T/classes/META-INF" "$T/test-classes/META-INF" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/symbols/lib" "$T/assets"
res=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -qo "$aar" -d "$dir"
  case "$name" in androidx.test.*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null
    # kotlinc needs each library's module file; several share a name, so each gets the AAR's.
    unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$dir/kt" 2>/dev/null || true
    for m in "$dir"/kt/META-INF/*.kotlin_module; do
      [ -f "$m" ] && mv "$m" "$out/META-INF/${name}-$(basename "$m")"
    done
  done
  if [ -d "$dir/res" ]; then
    # Rewrites for what aapt v1 can't read: <id/> in values, formats on redeclared android:
    # attributes, and forward @id/ references.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -s "$dir/R.txt" ] && cat "$dir/R.txt" >> "$T/symbols/lib/$pkg"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --output-text-symbols "$T/symbols" -F "$T/resources.ap_"

# Each library reads its own R class: its symbols, with the ids that aapt gave them here.
for f in "$T"/symbols/lib/*; do
  pkg=$(basename "$f")
  [ "$pkg" = id.ac.elvodex.nakula ] && continue
  out="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  sort -u "$f" | sort -s -k2,2 | awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); ids[$2 " " $3] = v; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    !(($2 " " $3) in ids) { next }
    $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
    { print "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " ids[$2 " " $3] ";" }
    END { if (type != "") print "  }"; print "}" }' "$T/symbols/R.txt" - > "$out/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=id.ac.elvodex.nakula
PROPS
