#!/usr/bin/env python3
"""Unpacks each AAR of a folder into its own folder and merges its classes.jar and libs/*.jar
into one class folder, made anew (Maven puts no AAR on a class path).

usage: unpack_aars.py AAR_DIR UNPACK_DIR CLASSES_DIR
"""
import io, os, shutil, sys, zipfile

aar_dir, unpack_dir, classes_dir = sys.argv[1:4]
for d in (unpack_dir, classes_dir):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(classes_dir)
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(unpack_dir, name[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        aar.extractall(dest)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.startswith("META-INF/") or member.startswith("META-INF/services/"):
                            jar.extract(member, classes_dir)
