/*
 * Pairs a category with a label, and both fields stay null until assigned.
 */
package app.model;

// 类别-标签对
public class LabelPair {

    public String category;
    public String label;
}
