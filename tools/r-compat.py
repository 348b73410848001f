#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes that tools/res-compat.py dropped from styleables.

Usage: r-compat.py R_DIR DROPPED ANDROID_ATTRS
DROPPED lists "Styleable attr" pairs; ANDROID_ATTRS lists "attr id" pairs of the runtime framework (API 35).
Library code reads such attributes as R.styleable.<Styleable>_android_<attr>: each one is added to the styleable's
array (kept in id order, as aapt keeps it) with its index, and the other indexes follow the new order.
"""
import os, re, sys

rdir, dropped_file, attrs_file = sys.argv[1:4]
ids = dict(line.split() for line in open(attrs_file) if line.strip())
dropped = {}
for line in open(dropped_file):
    if line.strip():
        styleable, attr = line.split()
        if attr in ids:
            dropped.setdefault(styleable, set()).add(attr)


def patch(text):
    arrays = re.findall(r'public static final int\[\] (\w+) = \{', text)
    for styleable, attrs in dropped.items():
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
        if not m:
            continue
        old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        missing = {a: int(ids[a]) for a in attrs if 'int %s_android_%s =' % (styleable, a) not in text}
        if not missing:
            continue
        new = sorted(old + list(missing.values()))
        body = '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        '
        text = text[:m.start(1)] + body + text[m.end(1):]

        others = [a for a in arrays if a.startswith(styleable + '_')]

        def index(f):
            if any(f.group(2).startswith(o[len(styleable) + 1:] + '_') for o in others):
                return f.group(0)  # a field of another styleable whose name starts with this one's
            return f.group(1) + f.group(2) + ' = ' + str(new.index(old[int(f.group(3))])) + ';'
        text = re.sub(r'(public static final int %s_)(\w+) = (\d+);' % styleable, index, text)
        extra = ''.join('        public static final int %s_android_%s = %d;\n' % (styleable, a, new.index(v))
                        for a, v in sorted(missing.items()))
        anchor = re.search(r'public static final int\[\] %s = \{[^}]*\};\n' % styleable, text)
        text = text[:anchor.end()] + extra + text[anchor.end():]
    return text


for root, _, names in os.walk(rdir):
    for n in names:
        if n == 'R.java':
            p = os.path.join(root, n)
            text = open(p, encoding='utf-8').read()
            out = patch(text)
            if out != text:
                open(p, 'w', encoding='utf-8').write(out)
