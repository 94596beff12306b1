/*
 * Carries paging state both ways: the caller sets whether paging is needed, a 1-based current page
 * and a page size (defaults 1 and 10), and a query fills in totalRows.
 */
package com.raltezo.jdbc.util;

/**
 * 分页对象
 */
public class PagingObject {
	private boolean needPaging;
	private int curPage = 1;
	private int perPageRow = 10;
	private long totalRows;

	public boolean isNeedPaging() {
		return needPaging;
	}

	public void setNeedPaging(boolean needPaging) {
		this.needPaging = needPaging;
	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getPerPageRow() {
		return perPageRow;
	}

	public void setPerPageRow(int perPageRow) {
		this.perPageRow = perPageRow;
	}

	public long getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(long totalRows) {
		this.totalRows = totalRows;
	}

	/**
	 * 总页数
	 */
	public long getTotalPage() {
		// Ceiling division: 25 rows at 10 per page gives (25+9)/10 = 3, and 0 rows gives 0; a
		// perPageRow of 0 throws ArithmeticException.
		return (totalRows + perPageRow - 1) / perPageRow;
	}
}
