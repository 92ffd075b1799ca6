/*
 * Supplies a fixed list of twelve motivation lines for callers that have no stored quotes.
 */
package app.data;

import java.util.ArrayList;

/**
 * Built-in motivation lines, used when no quotes have been stored from the server (report screen
 * and the daily motivation notification).
 */
public final class MotivationQuotes {

    public static ArrayList<String> getDefaultQuotes() {
        // A new list is built on every call, so a caller may add, remove or shuffle entries
        // without changing what the next caller gets.
        ArrayList<String> quotes = new ArrayList<>();
        quotes.add("Small steps taken every day add up to big distances.");
        quotes.add("Start now. The perfect moment is the one you are already in.");
        quotes.add("One focused hour beats a distracted afternoon.");
        quotes.add("Finish what you started before you start something new.");
        quotes.add("Progress, not perfection, is what moves you forward.");
        quotes.add("Your future self is built by what you do in this session.");
        quotes.add("Discipline is choosing what you want most over what you want now.");
        quotes.add("Silence the noise, and the work will speak.");
        quotes.add("A clear mind does more with less time.");
        quotes.add("Rest when you need to, but do not quit.");
        quotes.add("Hard things get easier the moment you begin them.");
        quotes.add("Focus on the next step, not the whole staircase.");
        // The order is fixed, so a caller picking by index gets the same line for the same index
        // every time.
        return quotes;
    }
}
