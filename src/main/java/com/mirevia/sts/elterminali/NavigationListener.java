package com.mirevia.sts.elterminali;

/**
 * Navigation the screens ask of their host activity.
 */
public interface NavigationListener {

    /**
     * Clears the history, then opens the product acceptance list above the root screen.
     */
    void navToUrunKabulList();
}
