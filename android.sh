#!/bin/sh
# Run by Maven at generate-sources: fetches the AARs and jars of android-libs.txt, unpacks their
# classes into target/classes and links their res with the app's by Debian's aapt into
# target/resources.ap_. The app's R is the committed R.java; the libraries' R classes come from aapt.
set -e
A=target/android
rm -rf $A && mkdir -p $A/gen $A/aar $A/stub/res/values target/classes
d=$(while read g a v t x; do
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type>"
  [ -z "$x" ] || echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
  echo "</dependency>"
done < android-libs.txt)
echo "<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId><version>1</version>
<dependencyManagement><dependencies>$d</dependencies></dependencyManagement><dependencies>$d</dependencies></project>" > $A/pom.xml
mvn -q -B -f $A/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory=lib
cd $A
S= P=
for f in lib/*; do
  case $f in
  *.jar) unzip -qo $f -d ../classes ;;
  *.aar)
    n=aar/$(basename $f .aar)
    unzip -qo $f -d $n
    for j in $n/classes.jar $n/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d ../classes; done
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
    if ls $n/res/*/*.xml > /dev/null 2>&1; then
      sed -i -e 's/<id name/<item type="id" name/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's#"@id/#"@+id/#g' $n/res/*/*.xml
      S="$S -S $n/res"
    fi ;;
  esac
done
echo '<manifest package="android"/>' > stub/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > stub/res/values/attrs.xml
aapt package -f -x -M stub/AndroidManifest.xml -S stub/res -F stub.apk > aapt.log 2>&1 || { cat aapt.log; exit 1; }
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -I stub.apk -S ../../src/main/res $S --extra-packages ${P#:} -J gen -F ../resources.ap_ > aapt.log 2>&1 || { cat aapt.log; exit 1; }
rm gen/com/obvitec/takesnoter/R.java
javac -nowarn -d ../classes $(find gen -name R.java)
