# <type> <name> <parent> [key=value ...]: one view a line, read by the LoadLayout stand-in in stubs/
Panel panel1 activity color=#FF1B2838
CustomView gif activity class=gifviewer
