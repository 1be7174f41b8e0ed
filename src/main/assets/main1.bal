# <type> <name> <parent> [key=value ...]: one view a line, read by the LoadLayout stand-in in stubs/
Label label1 activity color=#FF1B2838
ImageView imageview1 activity color=#FF3A6EA5
ImageView imageview2 activity color=#FF5FA55A
ImageView imageview3 activity color=#FFD9A13B
ImageView imageview4 activity color=#FFB0413E
