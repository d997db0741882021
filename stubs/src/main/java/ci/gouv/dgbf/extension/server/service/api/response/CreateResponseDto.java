// Stand-in for the maker's extension library, which no registry serves.
package ci.gouv.dgbf.extension.server.service.api.response;

public class CreateResponseDto extends IdentifiableResponseDto {
	public CreateResponseDto(String identifier) {
		super(identifier);
	}
}
