# One view a line: name, type, parent, text, then optionally its design left, top, width and
# height in dip (800 x 480 screen) and its colour. The script LS_mainscreen places these views.
pnlmainscreen, Panel, activity, , 0, 0, 800, 480, #FFFFFFFF
lbllvl1, Label, pnlmainscreen, 1
lbllvl2, Label, pnlmainscreen, 2
lbllvl3, Label, pnlmainscreen, 3
lbllvl4, Label, pnlmainscreen, 4
lbllvl5, Label, pnlmainscreen, 5
lbllvl6, Label, pnlmainscreen, 6
lbllvl7, Label, pnlmainscreen, 7
lblsettings, Label, pnlmainscreen, Settings
lblprivacypolicy, Label, pnlmainscreen, Privacy policy
