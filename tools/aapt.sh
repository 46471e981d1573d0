#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes, and runs aapt over the app's and the AARs' resources: R classes for the app and
# the AARs' packages (target/generated-sources/r) and target/resources.ap_ for Robolectric.
# Usage: tools/aapt.sh FRAMEWORK_RES_APK   (from the project root)
set -e
t=target
mkdir -p $t/classes $t/generated-sources/r src/main/assets
res=''
pk=''
for a in $t/aar/*.aar; do
  n=$(basename $a .aar)
  d=$t/aar/$n
  rm -rf $d
  mkdir -p $d
  (cd $d && jar xf ../$n.aar)
  if [ -f $d/classes.jar ]; then (cd $t/classes && jar xf ../aar/$n/classes.jar); fi
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    # androidasync's R class is in the tree with fixed numbers
    [ "$p" = com.koushikdutta.async ] || pk="$pk:$p"
  fi
done
rm -rf $t/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I "$1" -J $t/generated-sources/r --extra-packages "${pk#:}" \
  -F $t/resources.ap_
