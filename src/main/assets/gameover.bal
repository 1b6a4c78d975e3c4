# name, type, parent, text[, left, top, width, height in dip on 800 x 480, colour]; LS_gameover
# places all but lbltryagain, the word on the panel's "Try again" zone; label1 is on its "Quit" zone.
pnlfullscreen, Panel, activity, , 0, 0, 800, 480, #99000000
pnlgameover, Panel, pnlfullscreen, , 160, 96, 480, 288, #FFFAFAFA
lblresult, Label, pnlgameover,
imgstars, ImageView, pnlgameover,
label1, Label, pnlgameover, Quit
lbltryagain, Label, pnlgameover, Try again, 8, 226, 240, 62
