# name, type, parent, text[, left, top, width, height in dip on 800 x 480, colour]; LS_quitgame
# places all but lblresume, the word on the panel's "Resume" zone; label1 is on its "Quit" zone.
pnlquitscreen, Panel, activity, , 0, 0, 800, 480, #99000000
pnlquitgame, Panel, pnlquitscreen, , 160, 96, 480, 288, #FFFAFAFA
label1, Label, pnlquitgame, Quit
lblresume, Label, pnlquitgame, Resume, 8, 226, 240, 62
