# name, type, parent, text[, left, top, width, height in dip on 800 x 480, colour]; LS_settings places them.
pnlsettings, Panel, activity, , 0, 0, 800, 480, #99000000
pnlinnersettings, Panel, pnlsettings, , 160, 96, 480, 288, #FFFAFAFA
lblpianosize, Label, pnlinnersettings, Piano size
spnpiano, Spinner, pnlinnersettings,
lblbackground, Label, pnlinnersettings, Background
spnbackground, Spinner, pnlinnersettings,
lblhelpernotes, Label, pnlinnersettings, Helper notes
spnhelpernotes, Spinner, pnlinnersettings,
