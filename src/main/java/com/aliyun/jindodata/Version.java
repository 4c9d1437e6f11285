/*
 * Holds fixed build metadata and the product version string; main prints the version, the build
 * identifier, and who compiled it and when, to standard output.
 */
package com.aliyun.jindodata;

public class Version {
  protected final static String build_number = "a6cef988077b0cb244ae432b2f3dac899efc1f3c";
  protected final static String build_user = "ci-builder";
  protected final static String build_time = "1212_1204";
  /**
   * The first five characters of build_number, taken once when the class is initialized.
   */
  protected final static String build_number_short = build_number.substring(0, 5);

  public final static String jindodata_version =
      "6.5.6-nextarch";

  public static void main(String[] args) {
    System.out.println("EMR-JindoData " + jindodata_version);
    System.out.println("Subversion " + build_number);
    System.out.println("Compiled by " + build_user + " on " + build_time);
  }
}
