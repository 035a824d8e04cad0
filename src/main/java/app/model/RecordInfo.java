/*
 * Holds one record's text fields, with the date kept as an unparsed String.
 */
package app.model;

// 类别-记录
public class RecordInfo {

    public String category;
    public String name;
    public String title;
    public String author;
    public String description;
    public String date;
    public String url;
}
