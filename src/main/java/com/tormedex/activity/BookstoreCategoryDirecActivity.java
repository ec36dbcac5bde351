package com.tormedex.activity;

/**
 * Shows the book list of a sub-category; opened by Intent with "bookTypeId", "title" and "listType".
 */
public class BookstoreCategoryDirecActivity extends TitlePageActivity {
}
