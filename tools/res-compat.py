#!/usr/bin/env python3
"""Copies a library's res/ folder, adjusted for Debian's aapt (v1) and its API 29 framework.

Usage: res-compat.py SRC_RES DEST_RES PUBLIC_ATTRS DROPPED
Newer build tools accept what aapt v1 refuses; the copy changes only that:
  <id name="x"/> becomes <item type="id" name="x"/>, a percent dimen an item of format fraction, each @macro/ reference takes the macro's value,
  an @id/ reference in a file may come before its @+id/,
  an attribute listed twice in one styleable keeps its first entry, and framework attributes
  that API 29 lacks (names not in PUBLIC_ATTRS) are dropped where they are set or declared; those dropped from a
  styleable are added to DROPPED ("Styleable attr" lines), for tools/r-compat.py to put back into R.
"""
import os, re, shutil, sys

src, dest, attrs_file, dropped_file = sys.argv[1:5]
dropped = open(dropped_file, 'a')
known = set(open(attrs_file).read().split())


def unknown(name):
    return name not in known


def fix_values(text):
    text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<macro\b[^>]*/>', '', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)

    def styleable(m):
        seen = set()
        styleable_name = re.search(r'name="([^"]+)"', m.group(0)).group(1)

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            if name.startswith('android:') and unknown(name[8:]) and name not in seen:
                dropped.write('%s %s\n' % (styleable_name, name[8:]))
            if name in seen or (name.startswith('android:') and unknown(name[8:])):
                return ''
            seen.add(name)
            return f'<attr name="{name}"/>' if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b([^>]*?)(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return text


def fix_xml(text):
    text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text).replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), text)


macros = {}
for root, _, names in os.walk(src):
    for n in names:
        if n.endswith('.xml') and os.path.basename(root).startswith('values'):
            text = open(os.path.join(root, n), encoding='utf-8').read()
            macros.update(re.findall(r'<macro\s+name="(\w+)">([^<]*)</macro>', text))
if os.path.exists(dest):
    shutil.rmtree(dest)
for root, _, names in os.walk(src):
    level = re.search(r'-v(\d+)$', root)
    if level and int(level.group(1)) > 29:
        continue
    out = os.path.join(dest, os.path.relpath(root, src))
    os.makedirs(out, exist_ok=True)
    for n in names:
        p = os.path.join(root, n)
        if not n.endswith('.xml'):
            shutil.copy(p, out)
            continue
        text = open(p, encoding='utf-8').read()
        text = fix_values(text) if os.path.basename(root).startswith('values') else fix_xml(text)
        open(os.path.join(out, n), 'w', encoding='utf-8').write(text)
