# <type> <name> <parent> [key=value ...]: one view a line, read by the LoadLayout stand-in in stubs/
Panel panel1 activity color=#88304860
Panel panel2 activity
ImageView imageview2 activity
Label label1 activity
Label label2 activity
