#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs, puts their classes on the class
# paths, compiles the app's and the libraries' resources into R and target/resources.ap_ with
# Debian's aapt, and readies the Kotlin Android Extensions compiler plugin.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aar-classes $T/gen-res $T/generated-sources/r
mkdir -p $T/aar $T/aar-classes/main $T/aar-classes/test $T/gen-res/values $T/generated-sources/r $T/classes $T/test-classes

res_dirs=()
packages=()
for scope in main test; do
  for aar in $T/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar/$name
    [ -d "$d" ] && continue   # the test scope repeats the main AARs
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/aar-classes/$scope
    done
    [ $scope = main ] || continue
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then
      # aapt 1 reads neither <id name=""/> nor a repeated <attr/> in one styleable nor format= on android: attrs
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s{<attr\b[^>]*>}{my $t=$&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge;
        s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my ($o,$b,$c)=($1,$2,$3); my %seen;
          $b =~ s/[ \t]*<attr\b[^>]*?name="([^"]*)"[^>]*\/>\s*\n?/$seen{$1}++ ? "" : $&/ge; "$o$b$c"}gse;' {} +
      res_dirs+=("$d/res")
    fi
  done
done

# Ids used as @id/x before the @+id/x that defines them are declared up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "${res_dirs[@]}" | sed 's/@+id\///' | sort -u |
    sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > $T/gen-res/values/ids.xml

res_args=()
for r in "${res_dirs[@]}"; do res_args+=(-S "$r"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res -S $T/gen-res "${res_args[@]}" "${assets[@]}" -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_

# Library code reads its own package's R: each gets an R whose classes extend the app's.
R=$T/generated-sources/r/you/xi/ba/R.java
sed -i 's/public static final class/public static class/' $R
types=$(grep -o 'public static class [a-z_]*' $R | awk '{print $4}')
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = you.xi.ba ] && continue
  mkdir -p $T/generated-sources/r/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends you.xi.ba.R.$t {}"; done
    echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done

# kotlinc finds the AAR classes in their own folder; javac and the tests through hard links.
cp -alf $T/aar-classes/main/. $T/classes/
cp -alf $T/aar-classes/test/. $T/test-classes/

java scripts/RelocateJar.java $T/plugins/kotlin-android-extensions.jar $T/plugins/kotlin-android-extensions-relocated.jar
