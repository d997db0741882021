// Stand-in for the maker's extension library, which no registry serves.
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractGetByPageResponseDto<T> {
	@JsonbProperty("nombre") private Long count;

	public abstract List<T> getDatas();

	public abstract void setDatas(List<T> datas);
}
