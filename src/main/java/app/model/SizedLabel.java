/*
 * Pairs a label with an int count, which starts at zero.
 */
package app.model;

public class SizedLabel {

    public String label;
    public int count;
}
