// Stand-in for the maker's extension library, which no registry serves.
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetOneRequestDto {
	@JsonbProperty("filtre") private Map<String, String> filter;
}
