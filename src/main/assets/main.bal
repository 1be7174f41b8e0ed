# <type> <name> <parent> [key=value ...]: one view a line, read by the LoadLayout stand-in in stubs/
ImageView imageview1 activity color=#FF1B2838
CustomView backgif activity class=gifviewer
Panel panel1 activity color=#661B2838
Label label11 activity color=#CC0E1620 textcolor=#FFFFFFFF
ScrollView scrollview1 activity
