// Stand-in web server (stubs/server): the maker's sticker (face) data. The version number the app
// compares with its own, and the category list FaceCategoryParser reads.
package standin;

import java.util.ArrayList;
import java.util.List;

final class MakerApi {

	private MakerApi() {
	}

	/** GET /app/xml/imgversion.txt: the sticker version, a bare integer. */
	static Req.Reply version(Store s, Req r) {
		return Req.text(String.valueOf(s.faceVersion));
	}

	/** GET /app/xml/category.txt: [{"id","title","img":[picture urls]}]. */
	static Req.Reply categories(Store s, Req r) {
		List<Object> list = new ArrayList<Object>();
		for (Store.FaceCategory f : s.faceCategories) {
			List<Object> images = new ArrayList<Object>();
			for (int n = 1; n <= f.images; n++) {
				images.add(Store.http(Store.faceImage(f, n)));
			}
			list.add(Json.obj("id", f.id, "title", f.title, "img", images));
		}
		return Req.json(list);
	}
}
