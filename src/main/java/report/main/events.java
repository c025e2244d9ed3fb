/*
 * Declares the events class in report.main with no members.
 */
package report.main;

public class events {}
