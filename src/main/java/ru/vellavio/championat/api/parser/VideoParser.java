/*
 * Reads the first object of a top-level JSON array into a VideoVO, collecting the description,
 * cover, stream URL and page link of each video into four lists. Videos without a URL are skipped,
 * so the four lists stay aligned by index.
 */
package ru.vellavio.championat.api.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.championat.data.vo.VideoVO;

public class VideoParser {

	public VideoVO get(String json) {
		VideoVO video = new VideoVO();
		try {
			JSONObject root = new JSONArray(json).optJSONObject(0);
			if (root != null) {
				video.id = root.optString("_id", "");
				JSONArray videos = root.optJSONArray("videos");
				if (videos != null) {
					for (int i = 0; i < videos.length(); i++) {
						JSONObject item = videos.optJSONObject(i);

						// A video without a source object throws below, ending the loop with
						// earlier videos kept.
						JSONObject source = item.optJSONObject("source");
						String desc = item.optString("description", "");
						String cover = source.optString("cover_big", "");
						String url = source.optString("url", "");
						String link = item.optString("direct_link", "");
						// A link not already starting with the site root gets the root prepended.
						if(!link.startsWith("http://championat.com")){
							link = "http://championat.com" + link;
						}
						
						if (url.length() > 0) {
							video.descs.add(desc);
							video.covers.add(cover);
							video.urls.add(url);
							video.links.add(link);
						}

					}
				}
			}
		} catch (Exception e) {
		}

		return video;

	}

}
