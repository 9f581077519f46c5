#!/bin/sh
set -e
cd target
for a in aars/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
mkdir -p gen
echo 'package com.veldedex.hdwallpapers;public class BuildConfig{public static final boolean DEBUG=true;}' >gen/BuildConfig.java
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' aars/*/res) -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ --extra-packages com.ptkfbps.gbo:android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview
javac -d classes $(find gen -name '*.java')
kotlinc="java -cp $2 org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -Xskip-metadata-version-check -Xplugin=$(echo $2 | tr : '\n' | grep android-ext) -P plugin:org.jetbrains.kotlin.android:package=com.veldedex.hdwallpapers -P plugin:org.jetbrains.kotlin.android:variant=main;../src/main/res"
$kotlinc ../src/main/java ../stubs -d classes -cp $1
$kotlinc ../src/test/java -d test-classes -Xfriend-paths=$PWD/classes -cp $1
