# <type> <name> <parent> [key=value ...]: one view a line, read by the LoadLayout stand-in in stubs/
ImageView imageview1 activity color=#FF3A5F7D
CustomView backgif activity class=gifviewer
ImageView equlizer activity color=#FF2E4A62
CustomView gif activity class=gifviewer
Panel panel1 activity color=#FF22313F
SeekBar seekbar1 panel1
Button play panel1 text=Play
Button pause panel1 text=Pause
Label label1 activity color=#FF1B2838 textcolor=#FFFFFFFF
Label label2 activity color=#FF1B2838 textcolor=#FFFFFFFF
