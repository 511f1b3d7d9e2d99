/*
 * Holds one search's generated label, its list of filter strings and an optional list of metadata
 * queries. Each construction increments a static counter, so labels run "Results #1", "Results #2"
 * and so on.
 */
package esdc.gwt.utils.client.search;

import esdc.gwt.utils.client.query.MetadataQuery;

import java.util.ArrayList;
import java.util.List;

public class SearchInfo {	
	    
	/**
	 * Shared by every instance and never reset, so the numbering keeps rising for as long as the
	 * class is loaded.
	 */
	private static Integer searchIdGenerator = 0; 
	
	private String searchId;
	private List<String> searchFilterList;
	/**
	 * Stays null until setMetadataQueryList is called.
	 */
	private List<MetadataQuery> metadataQueryList;
	
	public SearchInfo () {
		this.searchFilterList = new ArrayList<String>();
		this.searchId = "Results #" + String.valueOf(++searchIdGenerator);		
	}
	
	public String getSearchId() {
		return searchId;
	}
	
	public List<String> getSearchFilterList() {
		return searchFilterList;
	}
	public void setSearchFilterList(List<String> searchFilterList) {
		this.searchFilterList = searchFilterList;
	}
	public void addSearchFilter(String searchFilter) {
		searchFilterList.add(searchFilter);
	}
	
	public List<MetadataQuery> getMetadataQueryList() {
		return metadataQueryList;
	}
	public void setMetadataQueryList(List<MetadataQuery> metadataQueryList) {
		this.metadataQueryList = metadataQueryList;
	}

	
}
