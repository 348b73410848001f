/* Script added to the game pages in the in-app browser; this build adds nothing. */
